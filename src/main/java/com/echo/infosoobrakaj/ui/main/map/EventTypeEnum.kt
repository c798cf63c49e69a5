package com.echo.infosoobrakaj.ui.main.map

/**
 * typeId is the event type's document id; EventsDAO's queries use the same ids.
 */
enum class EventTypeEnum(val typeId: String) {
    RADAR("HqzizUVdQCfJvAe7IG0Q"),
    STOP("fhOBHaeK5ybXVM4PYRRY"),
    BLOCK("hOp9UKBCClkpI7bQyPSc"),
    CRASH("LOOVqvbnNXudAKLAmVtM")
}
