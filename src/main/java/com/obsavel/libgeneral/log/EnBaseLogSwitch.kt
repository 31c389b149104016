/*
 * A subclass supplies its category through giveLogCategory. Both properties are recomputed on
 * every read and nothing is cached here.
 */
package com.obsavel.libgeneral.log

/**
 * Base for classes whose logging belongs to one [LogCategory]. [showLog] tells whether debug output
 * of that category is on (its tag is loggable at DEBUG, see [EnToolLog]).
 */
abstract class EnBaseLogSwitch {

    abstract fun giveLogCategory(): LogCategory

    val logCategory: LogCategory
        get() = giveLogCategory()

    val showLog: Boolean
        get() = EnToolLog.isEnabled(logCategory)
}
