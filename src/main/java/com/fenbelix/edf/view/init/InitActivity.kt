/*
 * A concrete launch activity whose behaviour comes entirely from BaseInitActivity.
 */
package com.fenbelix.edf.view.init

class InitActivity : BaseInitActivity()
