/*
 * Adds no members to ApiResponse, so instances carry only what ApiResponse defines.
 */
package com.meldenia.cooprest.models.response;

import api.ApiResponse;

public final class SubmitDeviceResModel extends ApiResponse {}
