package com.lorvania.app.bean.request;

/**
 * Body of uploadLink; no caller builds it, so it carries no field yet.
 */
public class UploadLinkRequest {
}
