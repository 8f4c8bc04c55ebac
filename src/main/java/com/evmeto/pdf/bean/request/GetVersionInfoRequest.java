package com.evmeto.pdf.bean.request;

/**
 * Body of the version-info call; it carries no fields.
 */
public class GetVersionInfoRequest {
}
