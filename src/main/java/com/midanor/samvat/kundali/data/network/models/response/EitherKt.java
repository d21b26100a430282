/*
 * Helpers over the two-case Either result, where Left holds an error and Right a response. map is
 * built on flatMap: it composes the caller's function with a step that wraps the output through
 * either.right, so only a Right value is transformed. flatMap copies a Left's error into a new
 * Left without calling fn, and getOrElse unwraps a Right or returns the default for a Left.
 */
package com.midanor.samvat.kundali.data.network.models.response;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class EitherKt {

    private EitherKt() {}

    @SuppressWarnings("unchecked")
    public static final <T, L, R> Either<L, T> map(Either<? extends L, ? extends R> either,
            Function1<? super R, ? extends T> fn) {
        Function1<T, Either<L, T>> right = value -> (Either<L, T>) either.right(value);
        return flatMap(either, compose(fn, right));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final <T, L, R> Either<L, T> flatMap(Either<? extends L, ? extends R> either,
            Function1<? super R, ? extends Either<? extends L, ? extends T>> fn) {
        Either result;
        if (either instanceof Either.Left) {
            result = new Either.Left<>(((Either.Left) either).getError());
        } else if (either instanceof Either.Right) {
            result = fn.invoke((R) ((Either.Right) either).getResponse());
        } else {
            // Reached only by an Either that is neither Left nor Right.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public static final <A, B, C> Function1<A, C> compose(Function1<? super A, ? extends B> function,
            Function1<? super B, ? extends C> f) {
        // Runs function first, then f on its result: with x + 1 and y * 2, input 3 gives 8.
        return x -> f.invoke(function.invoke(x));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final <L, R> R getOrElse(Either<? extends L, ? extends R> either, R defaultValue) {
        if (either instanceof Either.Right) {
            return (R) ((Either.Right) either).getResponse();
        }
        if (either instanceof Either.Left) {
            return defaultValue;
        }
        throw new NoWhenBranchMatchedException();
    }
}
