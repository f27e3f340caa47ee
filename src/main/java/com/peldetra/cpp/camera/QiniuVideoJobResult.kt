package com.peldetra.cpp.camera

// Requests a signature for querying the Qiniu video detection job
suspend fun WorkPublishViewModel.qiniuVideoJobResult(jobId: String) =
    commonRepository.obsQnGetSign("", "https://ai.qiniuapi.com/v3/jobs/video/${jobId}", false)
