package com.calnora.event

/**
 * Carries the chosen car as a JSON string (a VinSynchroModel, all fields empty to unbind).
 */
class EventBusSynchro {
    var synchro: String? = null
}
