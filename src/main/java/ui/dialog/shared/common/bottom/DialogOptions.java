package ui.dialog.shared.common.bottom;

/** What a BottomDialog.Builder was told: its content layout and how it may be dismissed. */
public class DialogOptions {
    public int contentLayout;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
