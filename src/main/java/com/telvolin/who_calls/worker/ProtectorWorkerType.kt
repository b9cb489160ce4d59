/*
 * Names three worker kinds: full one-time, diff one-time, diff periodic.
 */
package com.telvolin.who_calls.worker

enum class ProtectorWorkerType {

    FULL_ONE_TIME, DIFF_ONE_TIME, DIFF_PERIODIC
}
