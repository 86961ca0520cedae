package com.kwad.sdk.mvp;

/**
 * What the presenters of an ad page share.
 */
public class AdPresenterContext extends CallerContext {
}
