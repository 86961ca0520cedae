/*
 * Holds sixty-six string resource IDs for calls such as Context.getString. Each constant's name is
 * its value prefixed with string_, so two names clash only if their values do. The values lie
 * between 2131821563 and 2131821641 and are declared out of numeric order, so the position of a
 * field tells nothing about its value. As static final ints they are copied into calling classes
 * at compile time; a change here reaches a caller only when that caller is recompiled.
 */
package trade.cleanup.matrices.wechatcleaning;

public final class R$string
{
    /**
     * Resolving an ID with getString returns the text for the device's current locale, so the same
     * constant can yield different strings on different devices.
     */
    public static final int string_2131821607 = 2131821607;
    
    public static final int string_2131821572 = 2131821572;
    
    public static final int string_2131821639 = 2131821639;
    
    public static final int string_2131821568 = 2131821568;
    
    public static final int string_2131821596 = 2131821596;
    
    public static final int string_2131821599 = 2131821599;
    
    public static final int string_2131821614 = 2131821614;
    
    public static final int string_2131821571 = 2131821571;
    
    public static final int string_2131821569 = 2131821569;
    
    public static final int string_2131821625 = 2131821625;
    
    public static final int string_2131821583 = 2131821583;
    
    public static final int string_2131821598 = 2131821598;
    
    public static final int string_2131821567 = 2131821567;
    
    public static final int string_2131821573 = 2131821573;
    
    public static final int string_2131821592 = 2131821592;
    
    public static final int string_2131821589 = 2131821589;
    
    /**
     * 2131821641, the largest value in this class; the gap up to it from the smallest is
     * seventy-eight, so not every number in the range has a constant here.
     */
    public static final int string_2131821641 = 2131821641;
    
    public static final int string_2131821604 = 2131821604;
    
    public static final int string_2131821603 = 2131821603;
    
    public static final int string_2131821635 = 2131821635;
    
    public static final int string_2131821587 = 2131821587;
    
    public static final int string_2131821566 = 2131821566;
    
    public static final int string_2131821627 = 2131821627;
    
    public static final int string_2131821588 = 2131821588;
    
    public static final int string_2131821580 = 2131821580;
    
    public static final int string_2131821609 = 2131821609;
    
    public static final int string_2131821584 = 2131821584;
    
    public static final int string_2131821602 = 2131821602;
    
    public static final int string_2131821605 = 2131821605;
    
    public static final int string_2131821594 = 2131821594;
    
    public static final int string_2131821574 = 2131821574;
    
    public static final int string_2131821621 = 2131821621;
    
    public static final int string_2131821600 = 2131821600;
    
    public static final int string_2131821636 = 2131821636;
    
    public static final int string_2131821595 = 2131821595;
    
    public static final int string_2131821634 = 2131821634;
    
    public static final int string_2131821631 = 2131821631;
    
    public static final int string_2131821633 = 2131821633;
    
    public static final int string_2131821632 = 2131821632;
    
    public static final int string_2131821565 = 2131821565;
    
    public static final int string_2131821610 = 2131821610;
    
    public static final int string_2131821615 = 2131821615;
    
    public static final int string_2131821618 = 2131821618;
    
    public static final int string_2131821630 = 2131821630;
    
    public static final int string_2131821606 = 2131821606;
    
    public static final int string_2131821586 = 2131821586;
    
    public static final int string_2131821585 = 2131821585;
    
    public static final int string_2131821597 = 2131821597;
    
    public static final int string_2131821612 = 2131821612;
    
    public static final int string_2131821564 = 2131821564;
    
    public static final int string_2131821591 = 2131821591;
    
    public static final int string_2131821617 = 2131821617;
    
    public static final int string_2131821601 = 2131821601;
    
    public static final int string_2131821590 = 2131821590;
    
    public static final int string_2131821616 = 2131821616;
    
    public static final int string_2131821579 = 2131821579;
    
    public static final int string_2131821619 = 2131821619;
    
    public static final int string_2131821611 = 2131821611;
    
    public static final int string_2131821608 = 2131821608;
    
    public static final int string_2131821640 = 2131821640;
    
    public static final int string_2131821582 = 2131821582;
    
    public static final int string_2131821570 = 2131821570;
    
    /**
     * 2131821563, the smallest value in this class, declared near the end of the list, which shows
     * that order of declaration does not follow order of value.
     */
    public static final int string_2131821563 = 2131821563;
    
    public static final int string_2131821581 = 2131821581;
    
    public static final int string_2131821575 = 2131821575;
    
    public static final int string_2131821613 = 2131821613;
}
