/*
 * Declares a class that adds nothing of its own and inherits every member of RetrofitModule.
 */
package com.fenbelix.edf.di

class EdfComponent : RetrofitModule()
