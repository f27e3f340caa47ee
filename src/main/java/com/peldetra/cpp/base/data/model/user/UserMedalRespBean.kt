/*
 * Carries a medal entry's cup number, type, theme and seat count, each nullable.
 */
package com.peldetra.cpp.base.data.model.user

data class UserMedalRespBean(val cupNo: String? = null,
                             val medalType: Int? = null,
                             val theme: String? = null,
                             val totalSeats: Int? = null)
