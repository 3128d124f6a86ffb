/*
 * Queries each DeviceCheck through c_2 and returns a map whose keys are flagged item names or
 * SecurityError messages, each set to true. scan calls c_2.a on the reference first. It then polls
 * every check until its item info has a calculation time or the timeout passes, and finally calls
 * c_2.c and clears activeRef.
 */
package security

import app.logging.SecurityLogger
import com.talratia.tas.TAS_DRA_ITEM_INFO
import com.talratia.tas.TAS_OBJECT_REF
import com.talratia.tas.c_2
import java.util.Date

class TasScanner(private val tasObjectRef: TAS_OBJECT_REF) {
    private companion object {
        private const val OPERATION_TIMEOUT_MS = 60_000L
    }

    private var activeRef: TAS_OBJECT_REF? = null

    private val checks = listOf(
        DeviceCheck.RootCheck,
        DeviceCheck.RootHidersCheck,
        DeviceCheck.EmulatorCheck,
        DeviceCheck.VirtualEnvCheck
    )

    /**
     * Uses 700 for the root hiders item and 1000 for every other item, so a value of 750 flags
     * os.rooted.hiders but not os.rooted.
     */
    private fun meetsThreshold(info: TAS_DRA_ITEM_INFO): Boolean {
        var threshold = DeviceCheck.RootCheck.threshold
        if (info.itemName == DeviceCheck.RootHidersCheck.name) {
            threshold = DeviceCheck.RootHidersCheck.threshold
        }
        return info.itemValue >= threshold
    }

    fun scan(): HashMap<String, Boolean> {
        val securityErrors = HashMap<String, Boolean>()

        c_2.a(tasObjectRef)
        activeRef = tasObjectRef

        val ref = activeRef
        if (ref == null) {
            securityErrors[SecurityError.SecurityCheckError.message] = true
        } else {
            checks.forEach { check ->
                val itemInfo = TAS_DRA_ITEM_INFO()
                val startTime = System.currentTimeMillis()

                // Poll until the item has been calculated, giving up after the timeout
                while (itemInfo.lastCalculated.time == Date(0).time) {
                    val rc = c_2.b(ref._value, check.name, itemInfo)

                    if (itemInfo.lastCalculated.time == Date(0).time) {
                        c_2.c(ref._value)
                    }
                    when (rc) {
                        -6, -1 -> {
                            securityErrors[SecurityError.TasTimeoutError.message] = true
                            SecurityLogger.logTasError(rc)
                        }
                        // A zero rc adds the item name only when its value reaches the threshold.
                        // Below the threshold nothing is added for that check.
                        0 -> if (meetsThreshold(itemInfo)) {
                            securityErrors[itemInfo.itemName] = true
                        }
                        else -> {
                            securityErrors[SecurityError.SecurityCheckError.message] = true
                            SecurityLogger.logTasError(rc)
                        }
                    }

                    // The 60-second limit applies to each check separately, measured from its own
                    // startTime. break leaves only the while loop, so the next check still runs.
                    if (System.currentTimeMillis() - startTime > OPERATION_TIMEOUT_MS) {
                        securityErrors[SecurityError.SecurityCheckError.message] = true
                        SecurityLogger.logTasError(rc)
                        break
                    }
                }
            }
            c_2.c(ref._value)
            activeRef = null
        }
        return securityErrors
    }
}
