package com.norvator.mint.fragments.ordersim.zip
