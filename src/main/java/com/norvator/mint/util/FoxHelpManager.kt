package com.norvator.mint.util
