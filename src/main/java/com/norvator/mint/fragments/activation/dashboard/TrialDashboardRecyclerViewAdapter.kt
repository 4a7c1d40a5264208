package com.norvator.mint.fragments.activation.dashboard
