/*
 * Empty resource class: this module declares no interpolator resources here.
 */
package trade.raptor.matrix.base;

public final class R$interpolator
{
}
