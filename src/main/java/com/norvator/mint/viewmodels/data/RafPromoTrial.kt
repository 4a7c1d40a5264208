package com.norvator.mint.viewmodels.data

/** The trial part of the refer-a-friend promotion flag: the callout shown on an offered trial plan. */
class RafPromoTrial(val callout: String?)
