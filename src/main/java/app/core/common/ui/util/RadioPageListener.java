/*
 * Keeps a RadioGroup in step with a ViewPager by checking the radio button whose child index
 * equals the selected page. Only onPageSelected acts; both scroll callbacks are empty.
 */
package app.core.common.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.splash.progress.StringDecryptor;

public final class RadioPageListener implements ViewPager.OnPageChangeListener {
  public final RadioGroup radioGroup;

  public RadioPageListener(RadioGroup radioGroup) {
    this.radioGroup = radioGroup;
  }

  @Override
  public void onPageSelected(int position) {
    RadioGroup radioGroup = this.radioGroup;
    int count = radioGroup.getChildCount();
    int i = 0;
    // The index counts every child, not only radio buttons. With children RadioButton, View,
    // RadioButton, page 2 checks the second button and page 1 checks none. A position at or past
    // the child count unchecks every button, and an empty group is left alone.
    if (count > 0) {
      int index = 0;
      int nextIndex;

      do {
        nextIndex = index + 1;
        View child = radioGroup.getChildAt(index);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        i = child instanceof RadioButton ? 1 : 0;
        if (i != 0) {
          ((RadioButton)child).setChecked(index == position);
        }

        index = nextIndex;
      } while(nextIndex < count);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }
}
