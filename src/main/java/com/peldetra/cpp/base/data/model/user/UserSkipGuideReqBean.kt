package com.peldetra.cpp.base.data.model.user

/**
 * @description 跳过新手引导模型
 */
class UserSkipGuideReqBean
