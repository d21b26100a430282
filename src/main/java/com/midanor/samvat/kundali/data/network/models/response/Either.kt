package com.midanor.samvat.kundali.data.network.models.response

/** A result that is either an error (Left) or a response (Right). */
sealed class Either<out L, out R> {
    data class Left<out L>(val error: L) : Either<L, Nothing>()
    data class Right<out R>(val response: R) : Either<Nothing, R>()

    fun <T> right(value: T): Either<L, T> = Right(value)
}
