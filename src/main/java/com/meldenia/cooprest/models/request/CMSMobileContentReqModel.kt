/*
 * Content request whose brand is read from AppConfig.instance.theme whenever none is passed.
 */
package com.meldenia.cooprest.models.request

import app.common.AppConfig

data class CMSMobileContentReqModel(
        var platform: String = "mobile",
        var appVersion: String = "latest",
        var brand: String = AppConfig.instance.theme
)
