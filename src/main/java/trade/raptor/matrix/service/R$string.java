/*
 * Empty resource class: the service module declares no strings here.
 */
package trade.raptor.matrix.service;

public final class R$string
{
}
