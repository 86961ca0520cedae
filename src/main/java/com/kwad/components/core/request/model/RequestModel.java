package com.kwad.components.core.request.model;

/**
 * What an ad request asks for.
 */
public class RequestModel {
}
