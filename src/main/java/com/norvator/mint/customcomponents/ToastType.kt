package com.norvator.mint.customcomponents

/** The kind of a MintToast, which picks its icon and background. */
enum class ToastType { SUCCESS, INFO, WARNING, ERROR }
