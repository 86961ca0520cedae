/*
 * String IDs for the about screen; textCopyright is a format string that takes one argument, the
 * app label.
 */
package trade.raptor.matrix.ui;

public final class R$string
{
    public static final int textAppName = 2131822363;
    
    public static final int textCopyright = 2131822362;
    
    public static final int textUserAgreement = 2131822361;
    
    public static final int textPrivacyPolicy = 2131822360;
    
    public static final int textAnd = 2131822359;
}
