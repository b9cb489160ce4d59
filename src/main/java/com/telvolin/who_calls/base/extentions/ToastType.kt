/*
 * Four plain constants naming toast kinds; they carry no data.
 */
package com.telvolin.who_calls.base.extentions

enum class ToastType {
    SUCCESS,
    INFO,
    WARNING,
    ERROR
}
