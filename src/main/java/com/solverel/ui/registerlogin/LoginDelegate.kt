/*
 * Opens LoginActivity, optionally first running a LoginAction's befor hook and then holding that
 * action in one shared static field.
 */
package com.solverel.ui.registerlogin

import android.content.Context

class LoginDelegate private constructor() {
    interface LoginAction {
        fun befor(context: Context)

        fun after(context: Context)
    }

    companion object {

        var staticLoginAction: LoginAction? = null

        @JvmStatic
        fun goToLogin(context: Context) = LoginActivity.open(context)

        @JvmStatic
        fun goToLogin(context: Context, loginAction: LoginAction) {
            loginAction.befor(context)
            LoginActivity.open(context)
            // Each such call overwrites whatever action was stored before.
            staticLoginAction = loginAction
        }
    }
}
