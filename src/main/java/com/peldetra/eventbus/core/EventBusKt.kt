package com.peldetra.eventbus.core
