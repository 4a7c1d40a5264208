package com.norvator.mint.tracking

/** Events that go to Firebase Analytics alone, under [eventName] (snake case). */
enum class FirebaseEventType {
    trialEnterZip, newOrderPurchased, addOnPurchased;

    val eventName: String get() = snakeCase(name)
}
