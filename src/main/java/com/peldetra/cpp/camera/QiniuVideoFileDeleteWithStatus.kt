package com.peldetra.cpp.camera

import com.peldetra.cpp.utils.QiniuDetectUtil

// Deletes the uploaded file and passes along the censor details of the failed detection
suspend fun WorkPublishViewModel.qiniuVideoFileDeleteWithStatus(
    key: String,
    url: String,
    status: QiniuDetectUtil.QiniuDetectState
) = userRepository.userQiniuFileDelete(
    loginRepository.token, key, url,
    (status as QiniuDetectUtil.QiniuDetectState.Error).censorReq
)
