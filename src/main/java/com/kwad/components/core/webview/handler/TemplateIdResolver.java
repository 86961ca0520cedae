/*
 * Maps a view-slot name to the template id stored in an ad's matrix info. The name is matched
 * against a fixed set of keys, which gives an index from 0 to 19. The second switch uses that
 * index to choose which AdDataV2 sub-info supplies the id. If that yields nothing, the name is
 * looked up in the styles' template list. If the lookup also fails, a monitoring report is sent
 * and the name itself is returned, so the caller still gets a usable key.
 */
package com.kwad.components.core.webview.handler;

import android.text.TextUtils;

import com.kwad.sdk.core.report.KSLoggerReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import app.ui.splash.progress.StringDecryptor;

import java.util.Iterator;

/**
 * Stateless helper with only a static method, so concurrent callers share no data.
 */
public final class TemplateIdResolver {
    /**
     * The name must be non-null because its hashCode is taken at once, and getAdMatrixInfo must
     * return a non-null object because its adDataV2 field is read straight away. The result is the
     * mapped id, the name confirmed by the template list, or the name as the last fallback.
     */
    public static String resolveTemplateId(String name, AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 adDataV2 = AdInfoHelper.getAdMatrixInfo(adTemplate).adDataV2;
        // Starts empty so that both later TextUtils.isEmpty checks treat "no mapping found" and
        // "mapping gave an empty or null id" the same way.
        String templateId = "";
        // The value -1 means no key matched. The second switch has no case for it, so templateId
        // stays empty and the list search runs on the caller's original name.
        int index = -1;
        // The hash only narrows the search, and the equals call confirms the key. A different
        // string with the same hash fails equals and breaks out with the index still -1.
        switch (name.hashCode()) {
            case -1777431161:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 0;
                    break;
                }
                break;
            case -1589174862:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 10;
                    break;
                }
                break;
            case -1545218748:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 8;
                    break;
                }
                break;
            case -261341611:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 18;
                    break;
                }
                break;
            case -259656373:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 2;
                    break;
                }
                break;
            case -206391259:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 11;
                    break;
                }
                break;
            case 44717817:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 14;
                    break;
                }
                break;
            case 144881219:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 16;
                    break;
                }
                break;
            case 625896230:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 12;
                    break;
                }
                break;
            case 661927521:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 19;
                    break;
                }
                break;
            case 787160939:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 13;
                    break;
                }
                break;
            case 1188774735:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 6;
                    break;
                }
                break;
            case 1339306036:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 1;
                    break;
                }
                break;
            case 1528649430:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 17;
                    break;
                }
                break;
            case 1619320353:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 15;
                    break;
                }
                break;
            case 1649519421:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 5;
                    break;
                }
                break;
            case 1651568242:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 9;
                    break;
                }
                break;
            case 1866270907:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 4;
                    break;
                }
                break;
            case 1892692881:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 3;
                    break;
                }
                break;
            case 2001659187:
                if (name.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 7;
                    break;
                }
                break;
        }
        // Each index reads templateId from exactly one sub-info of adDataV2. The chosen sub-info
        // must be non-null here, because its field is read without a check.
        switch (index) {
            case 0:
                templateId = adDataV2.topBarTKInfo.templateId;
                break;
            case 1:
                templateId = adDataV2.middleTKCardInfo.templateId;
                break;
            case 2:
                templateId = adDataV2.actionBarTKInfo.templateId;
                break;
            case 3:
                templateId = adDataV2.confirmTKInfo.templateId;
                break;
            case 4:
                templateId = adDataV2.playendTKInfo.templateId;
                break;
            case 5:
                templateId = adDataV2.activityTKInfo.templateId;
                break;
            case 6:
                templateId = adDataV2.interstitialCardInfo.templateId;
                break;
            case 7:
                templateId = adDataV2.rewardVideoInteractInfo.templateId;
                break;
            case 8:
                templateId = adDataV2.rewardVideoTaskInfo.templateId;
                break;
            case 9:
                templateId = adDataV2.mRewardWebTaskCloseInfo.templateId;
                break;
            case 10:
                templateId = adDataV2.fullScreenInfo.templateId;
                break;
            case 11:
                templateId = adDataV2.splashPlayCardTKInfo.templateId;
                break;
            case 12:
                templateId = adDataV2.splashEndCardTKInfo.templateId;
                break;
            case 13:
                templateId = adDataV2.topFloorTKInfo.templateId;
                break;
            case 14:
                templateId = adDataV2.neoTKInfo.templateId;
                break;
            case 15:
                templateId = adDataV2.pushTKInfo.templateId;
                break;
            case 16:
                templateId = adDataV2.preLandingPageTKInfo.templateId;
                break;
            case 17:
                templateId = adDataV2.videoImageTKInfo.templateId;
                break;
            // these two entries replace the looked-up name itself, so it is then searched in the template list
            case 18:
                // Only templateId stays empty in this case, so the replaced name goes to the list
                // search. If no template matches, the report and the return value use this
                // replaced id, not the name the caller passed in.
                name = adDataV2.installedActivateInfo.templateId;
                break;
            case 19:
                name = adDataV2.videoLiveTKInfo.templateId;
                break;
        }
        // The fallback accepts the name only when some template in the list has exactly that id.
        // For example, an unmatched name "x" gives index -1, and a list entry with id "x" then
        // makes the method return "x". Every list entry must have a non-null templateId, because
        // equals is called on it.
        if (TextUtils.isEmpty(templateId)) {
            Iterator<AdMatrixInfo.MatrixTemplate> it = AdInfoHelper.getAdMatrixInfo(adTemplate).styles.templateList.iterator();
            // The loop stops at the first match. Duplicate ids in the list make no difference,
            // since the value returned is the name itself.
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().templateId.equals(name)) {
                    templateId = name;
                    break;
                }
            }
        }
        // Reached when neither the index nor the list gave an id. The method returns the same
        // value as a successful list match, and the only difference is this TACHIKOMA monitoring
        // report, which carries the name as an extra.
        if (TextUtils.isEmpty(templateId)) {
            KSLoggerReporter.ReportClient.RESPONE_MONITOR.buildNormalApmReporter().setTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).setAdTemplate(adTemplate).setBusinessType(BusinessType.TACHIKOMA).putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name).report();
            return name;
        }
        return templateId;
    }
}
