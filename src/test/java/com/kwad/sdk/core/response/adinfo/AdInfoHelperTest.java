package com.kwad.sdk.core.response.adinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoHelperTest {

    private static AdInfo.AdMaterialInfo.MaterialFeature feature(int type, String url, int width, int height) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = new AdInfo.AdMaterialInfo.MaterialFeature();
        feature.featureType = type;
        feature.materialUrl = url;
        feature.videoWidth = width;
        feature.videoHeight = height;
        return feature;
    }

    @Test
    public void primaryMaterialIsTheFirstTypeOneWithAnAddressAndSetsTheShape() throws Exception {
        AdInfo adInfo = new AdInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(new JSONObject("{\"materialType\":1,\"materialFeatureList\":[{}]}"));
        assertEquals(1, adInfo.adMaterialInfo.materialFeatureList.size());
        adInfo.adMaterialInfo.materialFeatureList.clear();
        adInfo.adMaterialInfo.materialFeatureList.add(feature(2, "http://a/2", 100, 50));
        adInfo.adMaterialInfo.materialFeatureList.add(feature(1, "", 10, 20));
        adInfo.adMaterialInfo.materialFeatureList.add(feature(1, "http://a/1", 720, 1280));

        assertEquals("http://a/1", AdInfoHelper.getPrimaryMaterialFeature(adInfo).materialUrl);
        assertTrue(AdInfoHelper.isMaterialPortrait(adInfo));
        assertEquals(1280f / 720f, AdInfoHelper.getMaterialAspectRatio(adInfo), 0.001f);

        adInfo.adMaterialInfo.materialFeatureList.remove(2);
        assertEquals(-1f, AdInfoHelper.getMaterialAspectRatio(adInfo), 0f);
        assertFalse(AdInfoHelper.isMaterialPortrait(adInfo));
    }
}
