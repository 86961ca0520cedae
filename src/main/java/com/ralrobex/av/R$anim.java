package com.ralrobex.av;

/**
 * Holds one named int constant and has no other members.
 */
public final class R$anim {
    public static final int anim01 = 2130771981;
}
