package de.selvivo.android.app.api

/** An API call was answered 401: the session is gone (posted on the EventBus by the Ktor repositories). */
class UnauthorizedEvent
