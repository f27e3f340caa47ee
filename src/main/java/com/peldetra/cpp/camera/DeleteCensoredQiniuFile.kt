package com.peldetra.cpp.camera

import com.peldetra.cpp.utils.QiniuDetectUtil

/**
 * 删除未通过审核的文件，并附带审核结果
 */
suspend fun WorkPublishViewModel.deleteCensoredQiniuFile(key: String, url: String, status: QiniuDetectUtil.QiniuDetectState) =
    userRepository.userQiniuFileDelete(
        loginRepository.token,
        key, url, (status as QiniuDetectUtil.QiniuDetectState.Error).censorReq
    )
