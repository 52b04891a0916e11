/*
 * Describes one notification channel with four integer constructor values plus fixed body
 * properties, and gives it hand-written hash and text forms.
 */
package com.solrotix.fantasygames.notifications

data class NotificationChannelDescriptor(
        val id: Int,
        val channelName: Int,
        val channelDescription: Int,
        val customImportance: Int
) {
    val groupId: String = ""
    /**
     * importance always mirrors customImportance and is set once at construction.
     */
    val importance: Int = customImportance
    // Flashes the status light.
    val enableLights: Boolean = false
    // Sets the color of the status light.
    val lightColor: Int = 0
    // Sets the vibration pattern.
    val vibrationPattern: Int = 0

    /**
     * The generated equals compares only the four constructor values, and the extra body fields
     * mixed in here are the same for every instance, so equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + channelName
        result = 31 * result + channelDescription
        result = 31 * result + enableLights.hashCode()
        result = 31 * result + lightColor
        result = 31 * result + vibrationPattern
        result = 31 * result + groupId.hashCode()
        result = 31 * result + customImportance
        return result
    }

    /**
     * importance is left out because it always equals customImportance.
     */
    override fun toString(): String {
        return "NotificationChannelDescriptor(id=$id, channelName=$channelName, " +
            "channelDescription=$channelDescription, enableLights=$enableLights, lightColor=$lightColor, " +
            "vibrationPattern=$vibrationPattern, groupId=$groupId, customImportance=$customImportance)"
    }
}
