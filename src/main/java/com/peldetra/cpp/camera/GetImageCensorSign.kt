package com.peldetra.cpp.camera

/**
 * 获取图片审核签名
 */
suspend fun WorkPublishViewModel.getImageCensorSign(reqBean: String) =
    commonRepository.obsQnGetSign(reqBean, "https://ai.qiniuapi.com/v3/image/censor")
