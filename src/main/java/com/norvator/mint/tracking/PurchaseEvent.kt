/*
 * Builds a purchase event. The constructor arguments are turned into an EventProperty map by the
 * companion's purchaseProperties inside the superclass constructor call. That map must exist
 * before the instance does, so the helpers sit in the companion. isESIM and distributor are used
 * only to work out the map and are not kept as properties.
 */
package com.norvator.mint.tracking

class PurchaseEvent(val paymentMethod: String?,
                    val productId: String?,
                    val productName: String?,
                    val price: String?,
                    val totalPrice: String?,
                    val taxes: String?,
                    val accountCredit: String?,
                    isESIM: Boolean? = null,
                    distributor: String? = null
) :
    GenericStringKeyValueEvent(EventType.purchase,
        purchaseProperties(paymentMethod, productId, productName, price, totalPrice, taxes, accountCredit, isESIM, distributor)
    ) {
        companion object {
            private fun purchaseProperties(
                paymentMethod: String?,
                productId: String?,
                productName: String?,
                price: String?,
                totalPrice: String?,
                taxes: String?,
                accountCredit: String?,
                isESIM: Boolean?,
                distributor: String?
            ): HashMap<EventProperty, String?> {
                // price is logged under subtotal and taxes under taxesAndFees. Every key is
                // present even when its value is null.
                return hashMapOf(
                    EventProperty.subtotal to price,
                    EventProperty.taxesAndFees to taxes,
                    EventProperty.accountCredit to accountCredit,
                    EventProperty.totalPrice to totalPrice,
                    EventProperty.paymentMethod to paymentMethod,
                    EventProperty.productID to productId,
                    EventProperty.productName to productName,
                    EventProperty.targetDistributor to distributor,
                    EventProperty.type to purchaseType(isESIM, distributor)
                )
            }

            /**
             * isESIM takes priority whenever it is set: true gives trialESIM's value and false
             * gives trialStandardSIM's. Only when isESIM is null does a distributor of exactly
             * "EsimCampusSims" give "CAMPUS", and every other case gives null. For example, isESIM
             * false with that distributor still yields the standard-SIM value.
             */
            private fun purchaseType (isESIM: Boolean?, distributor: String?): String? {
                return if (isESIM != null) {
                    if (isESIM) EventPropertyValue.trialESIM.value else EventPropertyValue.trialStandardSIM.value
                } else if (distributor == "EsimCampusSims") {
                    "CAMPUS"
                } else null
            }
        }
}
