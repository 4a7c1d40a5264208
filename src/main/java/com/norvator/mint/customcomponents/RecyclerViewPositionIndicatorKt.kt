package com.norvator.mint.customcomponents
