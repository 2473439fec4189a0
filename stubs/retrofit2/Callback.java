// Stand-in for retrofit's Callback: told the converted body of a 2xx response, or
// the failure (a non-2xx status, an I/O error or a conversion error), on the main thread.
package retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, T body);

    void onFailure(Call<T> call, Throwable t);
}
