package com.norneno.domain.exception

/**
 * The menu came without its list of items.
 */
class EmptyFoodException : Exception()
