/*
 * An edit text that groups digits as the user types, keeping a space at indexes 3 and 8 (3-4-4,
 * like 138 1234 5678), and whose getPhone returns the entry with all spaces removed. onTextChanged
 * rebuilds the text. When the result differs from the current text, it writes the result back and
 * moves the cursor to follow the edit.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

@SuppressWarnings("unused")
public class PhoneEditText extends AppCompatEditText {

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPhone() {
        String phone = getText().toString();
        if (phone == null || phone.isEmpty()) return "";
        else return phone.replace(String.valueOf(' '), "");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Characters at indexes 3 and 8 are kept even when they are spaces, other spaces are
        // dropped, and when the rebuilt text reaches length 4 or 9 with a non-space at the end, a
        // space goes before that character, so typing 1381 becomes 138 1.
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                builder.append(s.charAt(i));
                if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }

        // setText calls this method again; on that pass the rebuilt text matches, so the else
        // branch runs instead.
        if (!builder.toString().equals(s.toString())) {
            // The cursor goes after the changed character and steps over an inserted space when
            // typing (before == 0). It steps back before the space when deleting, and back one
            // place when a non-space is deleted.
            int index = start + 1;
            if (builder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }

            setText(builder.toString());
            setSelection(index);

        } else {

            // When the text already matches but ends in a space, such as 138 left after deleting
            // from 138 1, the trailing space is removed and the cursor goes to the end.
            String currentString = s.subSequence(s.length() - 1, s.length()).toString();
            if (currentString.equals(String.valueOf(' '))) {
                String deleteCurrentStr = s.subSequence(0, s.length() - 1).toString();
                builder.deleteCharAt(deleteCurrentStr.length());
                setText(builder.toString());
                setSelection(builder.length());
            }
        }
    }
}
