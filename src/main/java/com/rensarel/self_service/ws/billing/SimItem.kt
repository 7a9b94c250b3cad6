package com.rensarel.self_service.ws.billing

/**
 * A row of the SIM card list: an ordered SIM from the backend or a SIM in the device.
 */
interface SimItem

data class SimCardInfo(val iccId: String?, val pin: String?, val puk: String?) : SimItem

data class SimCardItem(val iccId: String?, val simSlot: Int, val dualSim: Boolean) : SimItem
