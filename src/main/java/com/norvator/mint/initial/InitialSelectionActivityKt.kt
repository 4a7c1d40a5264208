package com.norvator.mint.initial
