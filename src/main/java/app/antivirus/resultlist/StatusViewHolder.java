/*
 * Binds a StatusItem into a status row. The item's type, 1 to 6, picks the icon and title, and its
 * style picks the state icon, which spins for style 0. Each bind first makes the divider visible
 * again and clears any running animation, since a reused row may still carry the last item's
 * settings. A type or style outside those cases leaves the matching views as they were.
 */
package app.antivirus.resultlist;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.common.ui.base.adapter.Item;
import app.core.common.ui.base.adapter.ItemViewHolder;

import com.ralrobex.av.R;

public class StatusViewHolder extends  ItemViewHolder implements View.OnClickListener {
    
    public StatusItem item;
    
    public final TextView title;
    public final ImageView icon;
    public final ImageView statusIcon;
    public final View bottomLine;
    
    public StatusViewHolder(Context context, View itemView) {
        super(itemView);
        
        title = itemView.findViewById(R.id.status_title);
        icon = itemView.findViewById(R.id.status_icon);
        statusIcon = itemView.findViewById(R.id.status_state_icon);
        bottomLine = itemView.findViewById(R.id.status_divider);
        
    }
    
    @Override
    public void bindItem(Item it) {
        super.bindItem(it);
        // An item that is not a StatusItem still reaches the base class but changes no views here.
        if (it == null || !(it instanceof StatusItem)) {
            return;
        }
        this.item = (StatusItem) it;
        // -1 means no resource was chosen, so an unknown type skips the setText and
        // setImageResource calls below.
        int titleId = -1;
        int iconId = -1;
        int statusIconId = -1;
        // Reset before the switch because only type 6 hides the divider; without this, a row
        // reused after a type 6 item would keep its divider hidden.
        bottomLine.setVisibility(View.VISIBLE);
        switch (this.item.type) {
            case 1:
                iconId = R.drawable.ic_status_mobile;
                titleId = R.string.status_title_mobile;
                break;
            case 2:
                iconId = R.drawable.ic_status_apps;
                titleId = R.string.status_title_apps;
                break;
            case 3:
                iconId = R.drawable.ic_status_wifi;
                titleId = R.string.status_title_wifi;
                break;
            case 4:
                iconId = R.drawable.ic_status_charge;
                titleId = R.string.status_title_charge;
                break;
            case 5:
                iconId = R.drawable.ic_status_junk;
                titleId = R.string.status_title_junk;
                break;
            case 6:
                iconId = R.drawable.ic_status_system;
                titleId = R.string.status_title_system;
                // INVISIBLE hides the line but keeps its space in the layout.
                bottomLine.setVisibility(View.INVISIBLE);
                break;
        }
        if (titleId > -1) {
            title.setText(titleId);
        }
        if (iconId > -1) {
            icon.setImageResource(iconId);
        }
        // Stops a spin left over from an earlier style 0 bind, so a row rebound to style 1 or 2
        // stays still.
        statusIcon.clearAnimation();
        switch (this.item.style) {
            case 0:
                statusIconId = R.drawable.ic_state_scanning;
                statusIcon.setImageResource(statusIconId);
                // add rotate animation
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // One full turn about the icon's centre every 1200 ms, repeated without end at
                // constant speed until the next bind clears it.
                rotateAnimation.setDuration(1200L);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                statusIcon.startAnimation(rotateAnimation);
                break;
            case 1:
                statusIconId = R.drawable.ic_state_safe;
                statusIcon.setImageResource(statusIconId);
                break;
            case 2:
                statusIconId = R.drawable.ic_state_risk;
                statusIcon.setImageResource(statusIconId);
                break;
        }
    }
    
    @Override
    public void onClick(View v) {
        
    }
}
