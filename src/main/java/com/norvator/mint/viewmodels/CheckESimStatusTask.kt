/*
 * Timer task whose every run makes the given model check the eSIM status again.
 */
package com.norvator.mint.viewmodels

import java.util.TimerTask

class CheckESimStatusTask (private val model: OrderSimViewModel): TimerTask() {

    override fun run() {
        model.checkESimStatus()
    }
}
