/*
 * Empty resource class: the ui module declares no booleans here.
 */
package trade.raptor.matrix.ui;

public final class R$bool
{
}
