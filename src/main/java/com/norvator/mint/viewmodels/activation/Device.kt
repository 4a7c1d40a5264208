package com.norvator.mint.viewmodels.activation

/** A device of the eSIM compatibility list; the model class of the same name. */
typealias Device = com.norvator.mint.model.Device
