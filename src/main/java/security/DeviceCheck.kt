/*
 * Pairs each device check name with its flag threshold: 1000 by default and 700 for root hiders.
 */
package security

sealed class DeviceCheck(val name: String, val threshold: Int = 1000) {
    object RootCheck : DeviceCheck("os.rooted")
    object RootHidersCheck : DeviceCheck("os.rooted.hiders", 700)
    object EmulatorCheck : DeviceCheck("device.emulator")
    object VirtualEnvCheck : DeviceCheck("virtual.env")
}
