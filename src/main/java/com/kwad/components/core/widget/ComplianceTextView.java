package com.kwad.components.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Shows the compliance facts of an ad's app: its name, version and maker.
 */
public class ComplianceTextView extends TextView {
    public ComplianceTextView(Context context) {
        super(context);
    }

    public ComplianceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdTemplate(AdTemplate adTemplate) {
        AdInfo.AdBaseInfo info = AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo;
        if (info == null) {
            setText("");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{info.appName, info.appVersion, info.corporationName}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        setText(text);
    }
}
