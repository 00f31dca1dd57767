package cn.torretia.permissions.data

import java.io.Serializable

/**
 * What PermissionsActivity asks for: the reason shown, the permissions, whether a refusal may lead
 * to the settings page, whether the explanation banner shows, and whether the consent is kept.
 */
data class PermissionsData @JvmOverloads constructor(
    var content: String,
    var permissions: List<String>,
    var allowSettings: Boolean,
    var showInfoDialog: Boolean,
    var remember: Boolean = false
) : Serializable
